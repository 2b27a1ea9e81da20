package com.bravono.interfaces.callback;

import java.util.List;

/**
 * 功能描述：列表的回调处理接口<br/>
 */

public interface ListCallback {

    /**
     * 项目数据集改变
     *
     * @param textList 更新后的数据集
     */
    void onListLoaded(List<String> textList);

    /**
     * 项目下标发生改变
     *
     * @param position
     * @param textItem
     */
    void onItemChanged(int position, String textItem);

}
