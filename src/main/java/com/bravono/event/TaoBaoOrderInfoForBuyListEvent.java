package com.bravono.event;

/**
 * 淘宝订单信息（购买列表）
 */
public class TaoBaoOrderInfoForBuyListEvent {
}
