/*
 * Plain holder for a name, an id and a string list.
 */
package com.peltenor.project.ui.bean;

import java.util.List;

public class QupuBean {
    public String name;
    public Integer id;
    public List<String> list;
}
