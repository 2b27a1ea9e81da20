/*
 * Holds a three-level tree of lists. citylist holds ProvinceInfo entries, each ProvinceInfo keeps
 * its CityInfo entries in c, and each CityInfo keeps its AreaInfo entries in a. Every level only
 * stores and returns the reference it is given, so a list passed to a setter is shared with the
 * caller. A level that is never set reads back as null.
 */
package com.bravono.entity;

import java.util.List;

public class AddressBean {

    private List<ProvinceInfo> citylist;

    public void setCitylist(List<ProvinceInfo> citylist) {
        this.citylist = citylist;
    }

    public List<ProvinceInfo> getCitylist() {
        return citylist;
    }

    /**
     * This is an inner class, not a static one, so creating it directly in Java needs an enclosing
     * AddressBean instance; the same holds for CityInfo and AreaInfo.
     */
    public class ProvinceInfo{
        private List<CityInfo> c;
        private String p;
        private String pid;

        public void setC(List<CityInfo> c) {
            this.c = c;
        }

        public void setP(String p) {
            this.p = p;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getP() {
            return p;
        }

        public String getPid() {
            return pid;
        }

        public List<CityInfo> getC() {
            return c;
        }
    }

    public class CityInfo{
        private List<AreaInfo> a;
        private String n;
        private String nid;

        public void setA(List<AreaInfo> a) {
            this.a = a;
        }

        public void setN(String n) {
            this.n = n;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getN() {
            return n;
        }

        public String getNid() {
            return nid;
        }

        public List<AreaInfo> getA() {
            return a;
        }
    }

    public class AreaInfo{
        private String s;
        private String sid;

        public void setS(String s) {
            this.s = s;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getS() {
            return s;
        }

        public String getSid() {
            return sid;
        }
    }
}
