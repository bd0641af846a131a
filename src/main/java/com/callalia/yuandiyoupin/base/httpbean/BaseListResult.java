package com.callalia.yuandiyoupin.base.httpbean;

import java.util.List;

/**
 * Envelope whose data is a list.
 */
public class BaseListResult<T> extends BaseObjResult<List<T>> {
}
