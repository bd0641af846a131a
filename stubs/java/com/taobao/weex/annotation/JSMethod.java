/*
 * Stand-in for Weex's @JSMethod (com.taobao.weex), a JS engine no registry here serves: marks the
 * module methods that pages may call by name. No JS engine runs here.
 */
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
}
