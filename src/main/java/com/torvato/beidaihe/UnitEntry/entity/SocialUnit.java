package com.torvato.beidaihe.UnitEntry.entity;

import java.io.Serializable;

/**
 * 社会单位：单位编号、经纬度及录入表中的各项(A1..A36)
 */
public class SocialUnit implements Serializable {
    private String companyCode;
    private String jd;
    private String wd;
    private String A1 = "";
    private String A2 = "";
    private String A3 = "";
    private String A4 = "";
    private String A5 = "";
    private String A6 = "";
    private String A7 = "";
    private String A8 = "";
    private String A9 = "";
    private String A10 = "";
    private String A11 = "";
    private String A12 = "";
    private String A13 = "";
    private String A14 = "";
    private String A15 = "";
    private String A16 = "";
    private String A17 = "";
    private String A18 = "";
    private String A19 = "";
    private String A20 = "";
    private String A21 = "";
    private String A22 = "";
    private String A23 = "";
    private String A24 = "";
    private String A25 = "";
    private String A26 = "";
    private String A27 = "";
    private String A28 = "";
    private String A29 = "";
    private String A30 = "";
    private String A31 = "";
    private String A32 = "";
    private String A33 = "";
    private String A34 = "";
    private String A35 = "";
    private String A36 = "";

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getA1() {
        return A1;
    }

    public void setA1(String A1) {
        this.A1 = A1;
    }

    public String getA2() {
        return A2;
    }

    public void setA2(String A2) {
        this.A2 = A2;
    }

    public String getA3() {
        return A3;
    }

    public void setA3(String A3) {
        this.A3 = A3;
    }

    public String getA4() {
        return A4;
    }

    public void setA4(String A4) {
        this.A4 = A4;
    }

    public String getA5() {
        return A5;
    }

    public void setA5(String A5) {
        this.A5 = A5;
    }

    public String getA6() {
        return A6;
    }

    public void setA6(String A6) {
        this.A6 = A6;
    }

    public String getA7() {
        return A7;
    }

    public void setA7(String A7) {
        this.A7 = A7;
    }

    public String getA8() {
        return A8;
    }

    public void setA8(String A8) {
        this.A8 = A8;
    }

    public String getA9() {
        return A9;
    }

    public void setA9(String A9) {
        this.A9 = A9;
    }

    public String getA10() {
        return A10;
    }

    public void setA10(String A10) {
        this.A10 = A10;
    }

    public String getA11() {
        return A11;
    }

    public void setA11(String A11) {
        this.A11 = A11;
    }

    public String getA12() {
        return A12;
    }

    public void setA12(String A12) {
        this.A12 = A12;
    }

    public String getA13() {
        return A13;
    }

    public void setA13(String A13) {
        this.A13 = A13;
    }

    public String getA14() {
        return A14;
    }

    public void setA14(String A14) {
        this.A14 = A14;
    }

    public String getA15() {
        return A15;
    }

    public void setA15(String A15) {
        this.A15 = A15;
    }

    public String getA16() {
        return A16;
    }

    public void setA16(String A16) {
        this.A16 = A16;
    }

    public String getA17() {
        return A17;
    }

    public void setA17(String A17) {
        this.A17 = A17;
    }

    public String getA18() {
        return A18;
    }

    public void setA18(String A18) {
        this.A18 = A18;
    }

    public String getA19() {
        return A19;
    }

    public void setA19(String A19) {
        this.A19 = A19;
    }

    public String getA20() {
        return A20;
    }

    public void setA20(String A20) {
        this.A20 = A20;
    }

    public String getA21() {
        return A21;
    }

    public void setA21(String A21) {
        this.A21 = A21;
    }

    public String getA22() {
        return A22;
    }

    public void setA22(String A22) {
        this.A22 = A22;
    }

    public String getA23() {
        return A23;
    }

    public void setA23(String A23) {
        this.A23 = A23;
    }

    public String getA24() {
        return A24;
    }

    public void setA24(String A24) {
        this.A24 = A24;
    }

    public String getA25() {
        return A25;
    }

    public void setA25(String A25) {
        this.A25 = A25;
    }

    public String getA26() {
        return A26;
    }

    public void setA26(String A26) {
        this.A26 = A26;
    }

    public String getA27() {
        return A27;
    }

    public void setA27(String A27) {
        this.A27 = A27;
    }

    public String getA28() {
        return A28;
    }

    public void setA28(String A28) {
        this.A28 = A28;
    }

    public String getA29() {
        return A29;
    }

    public void setA29(String A29) {
        this.A29 = A29;
    }

    public String getA30() {
        return A30;
    }

    public void setA30(String A30) {
        this.A30 = A30;
    }

    public String getA31() {
        return A31;
    }

    public void setA31(String A31) {
        this.A31 = A31;
    }

    public String getA32() {
        return A32;
    }

    public void setA32(String A32) {
        this.A32 = A32;
    }

    public String getA33() {
        return A33;
    }

    public void setA33(String A33) {
        this.A33 = A33;
    }

    public String getA34() {
        return A34;
    }

    public void setA34(String A34) {
        this.A34 = A34;
    }

    public String getA35() {
        return A35;
    }

    public void setA35(String A35) {
        this.A35 = A35;
    }

    public String getA36() {
        return A36;
    }

    public void setA36(String A36) {
        this.A36 = A36;
    }
}
