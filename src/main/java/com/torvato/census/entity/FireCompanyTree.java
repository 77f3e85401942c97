package com.torvato.census.entity;

import java.util.List;

public class FireCompanyTree {
    private String name;
    private List<fanghuojiandu> jds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<fanghuojiandu> getJds() {
        return jds;
    }

    public void setJds(List<fanghuojiandu> jds) {
        this.jds = jds;
    }

    public class fanghuojiandu {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
