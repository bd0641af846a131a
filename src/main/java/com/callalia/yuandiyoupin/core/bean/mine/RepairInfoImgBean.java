/*
 * Declares a Serializable type with no fields or methods, carrying no data.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.io.Serializable;

public class RepairInfoImgBean implements Serializable {
}
