package com.callalia.yuandiyoupin.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 通过自定义的注解类，来表示参数名
 */

@Documented
@Retention(RetentionPolicy.RUNTIME) // 运行时可通过反射读取
@Target(ElementType.FIELD) // 作用于字段
public @interface ParamNames {
    // 要求使用者填写一个String类型的参数
    String value();
}
