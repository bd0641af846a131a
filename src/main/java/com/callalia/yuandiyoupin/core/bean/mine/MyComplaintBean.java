package com.callalia.yuandiyoupin.core.bean.mine;

/**
 * A complaint or suggestion in a list: the same record as a feedback (MyResponseBean).
 */
public class MyComplaintBean extends MyResponseBean {
}
