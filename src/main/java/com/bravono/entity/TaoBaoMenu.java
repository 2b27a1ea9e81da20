/*
 * Menu entry holding a type code, a title and an int logo, built through Lombok's all-args
 * constructor in field order: type, title, logo.
 */
package com.bravono.entity;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class TaoBaoMenu {
    private int type;
    private String title;
    private int logo;

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getLogo() {
        return logo;
    }
}
