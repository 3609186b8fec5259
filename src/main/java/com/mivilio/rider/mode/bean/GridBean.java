/*
 * Pairs a grid number with a Buffet holding just a name; buffet is null until set, so check it
 * before calling getName.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class GridBean implements Serializable {
    private int grid_sn;
    private Buffet buffet;

    public int getGrid_sn() {
        return grid_sn;
    }

    public void setGrid_sn(int grid_sn) {
        this.grid_sn = grid_sn;
    }

    public Buffet getBuffet() {
        return buffet;
    }

    public void setBuffet(Buffet buffet) {
        this.buffet = buffet;
    }

    /**
     * Inner, non-static class: each Buffet needs an enclosing GridBean to be created.
     */
    public class Buffet implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
