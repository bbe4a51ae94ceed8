package com.elvazo.ltsdk.core.bean.response;

/**
 * In-app event tracking entry of a bid; the code reads none of its values.
 */
public class Tracking {
}
