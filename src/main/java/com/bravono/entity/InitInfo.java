/*
 * Holds the int is_wakeup_shoutao, which is 0 until set, and a TaoBaoOrderSnatchInfo in
 * taobao_need, which is null until set. Both use plain accessors with no checks.
 */
package com.bravono.entity;

public class InitInfo {
    private int is_wakeup_shoutao;
    private TaoBaoOrderSnatchInfo taobao_need;

    public void setIs_wakeup_shoutao(int is_wakeup_shoutao) {
        this.is_wakeup_shoutao = is_wakeup_shoutao;
    }

    public void setTaobao_need(TaoBaoOrderSnatchInfo taobao_need) {
        this.taobao_need = taobao_need;
    }

    public int getIs_wakeup_shoutao() {
        return is_wakeup_shoutao;
    }

    public TaoBaoOrderSnatchInfo getTaobao_need() {
        return taobao_need;
    }
}
