package com.bravono.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Lombok generates the accessors and the constructor; changeSortType relies on the generated
 * setSortType.
 */
@Data
@AllArgsConstructor
public class SortInfo {
    private String title;
    private int sortType;

    // toggles between sort types 2 and 3, leaves others unchanged
    public void changeSortType(){
        if(sortType==2){
            setSortType(3);
        }else if(sortType==3){
            setSortType(2);
        }
    }
}
