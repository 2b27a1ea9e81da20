/*
 * Lombok-generated data holder pairing a title with a sort string.
 */
package com.bravono.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class TopicSortInfo {
    private String title;
    private String sort;
}
