/*
 * Carries an auto_dispatch int and two lists of selectable groups: shop groups keyed by id and
 * dorm groups keyed by group_id, each with a name and an is_check int.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class AutoOrderBean implements Serializable {
    private int auto_dispatch;
    /**
     * Both lists stay null until set, and each setter stores the given list itself, so later
     * changes to that list show through the getter.
     */
    private List<ShopGroup> shop_groups;
    private List<DormGroup> dorm_groups;

    public void setAuto_dispatch(int auto_dispatch) {
        this.auto_dispatch = auto_dispatch;
    }

    public int getAuto_dispatch() {
        return auto_dispatch;
    }

    public void setShop_groups(List<ShopGroup> shop_groups) {
        this.shop_groups = shop_groups;
    }

    public List<ShopGroup> getShop_groups() {
        return shop_groups;
    }

    public void setDorm_groups(List<DormGroup> dorm_groups) {
        this.dorm_groups = dorm_groups;
    }

    public List<DormGroup> getDorm_groups() {
        return dorm_groups;
    }

    /**
     * Inner, non-static class: each instance holds a hidden reference to an AutoOrderBean, must be
     * created through one, and also writes that enclosing bean when serialized.
     */
    public class DormGroup implements Serializable {

        private int group_id;
        private int is_check;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public int getIs_check() {
            return is_check;
        }

    }

    /**
     * Mirrors DormGroup except that its key field is id instead of group_id, so code reading both
     * kinds must use the matching getter.
     */
    public class ShopGroup implements Serializable {
        private int id;
        private int is_check;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public int getIs_check() {
            return is_check;
        }


    }
}
