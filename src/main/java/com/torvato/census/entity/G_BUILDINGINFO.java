/*
 * Carries one building's record as 37 String properties, each with a plain getter and setter. It
 * is Serializable so it can be passed inside fragment arguments, and BuildingFragment reads it
 * back from its "info" argument and copies values into text views by position. Nothing here
 * computes, converts or validates anything. Each value stays exactly as the last setter left it,
 * and an unset property reads as null.
 */
package com.torvato.census.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field therefore makes copies serialized earlier fail to deserialize with an
 * InvalidClassException.
 */
public class G_BUILDINGINFO implements Serializable {
	
	/**
	 * Every property is a String, including ones named like counts or areas such as UP_FLOORS and
	 * BUILD_AREA. A caller that needs arithmetic or ordering must parse the text itself and handle
	 * null, empty or non-numeric values.
	 */
	private String BUILD_NAME;
	private String BUILD_DATE;
	private String USEKIND;
	private String FIRE_RESIST;
	private String FIRE_DANGER;
	private String BUILD_STRUCT;
	private String BUILD_HEIGHT;
	private String BUILD_AREA;
	private String BUILD_TAKE;
	private String FLOOR_AREA;
	private String UP_FLOORS;
	private String UP_AREA;
	private String DOWN_FLOORS;
	private String DOWN_AREA;
	private String ROOMPLACE;
	private String NORMAL_WORKER;
	private String MAX_WORKER;
	private String ROLLERDOOR_NUM;
	private String FIREDOOR_TYPE;
	private String FIREDOOR_NUM;
	private String REFUGE_NUM;
	private String REFUGE_AREA;
	private String REFUGE_PLACE;
	private String STAIR_NAME;
	private String STAIR_KIND;
	private String STAIR_NUM;
	private String LIFT_NUM;
	private String LIFT_WEIGHT;

	private String EXIT_KIND;
	private String EXIT_NUM;
	private String EXIT_PLACE;
	private String TUNNEL_HEIGHT;
	private String TUNNEL_LONG;
	private String STORAGENAME;
	private String STORAGENUM;
	private String BORDERCIRCS;
	private String NOTE;

	/**
	 * Returns the stored reference as is, or null if setBUILD_NAME was never called; no default is
	 * supplied, and BuildingFragment passes the result straight to TextView.setText.
	 */
	public String getBUILD_NAME() {
		return BUILD_NAME;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, which is why the
	 * unqualified assignment reaches the field without this; every setter in the class uses the
	 * same naming.
	 */
	public void setBUILD_NAME(String bUILD_NAME) {
		// Stores the argument unchanged, with no trimming, length check or null guard, and a later
		// call simply overwrites the earlier value.
		BUILD_NAME = bUILD_NAME;
	}

	/**
	 * BUILD_DATE is text like the rest, in whatever format the caller supplied; nothing here
	 * parses it, so any comparison on it is a string comparison.
	 */
	public String getBUILD_DATE() {
		return BUILD_DATE;
	}

	public void setBUILD_DATE(String bUILD_DATE) {
		BUILD_DATE = bUILD_DATE;
	}

	public String getUSEKIND() {
		return USEKIND;
	}

	public void setUSEKIND(String uSEKIND) {
		USEKIND = uSEKIND;
	}

	public String getFIRE_RESIST() {
		return FIRE_RESIST;
	}

	public void setFIRE_RESIST(String fIRE_RESIST) {
		FIRE_RESIST = fIRE_RESIST;
	}

	public String getFIRE_DANGER() {
		return FIRE_DANGER;
	}

	public void setFIRE_DANGER(String fIRE_DANGER) {
		FIRE_DANGER = fIRE_DANGER;
	}

	public String getBUILD_STRUCT() {
		return BUILD_STRUCT;
	}

	public void setBUILD_STRUCT(String bUILD_STRUCT) {
		BUILD_STRUCT = bUILD_STRUCT;
	}

	public String getBUILD_HEIGHT() {
		return BUILD_HEIGHT;
	}

	public void setBUILD_HEIGHT(String bUILD_HEIGHT) {
		BUILD_HEIGHT = bUILD_HEIGHT;
	}

	public String getBUILD_AREA() {
		return BUILD_AREA;
	}

	public void setBUILD_AREA(String bUILD_AREA) {
		BUILD_AREA = bUILD_AREA;
	}

	public String getBUILD_TAKE() {
		return BUILD_TAKE;
	}

	public void setBUILD_TAKE(String bUILD_TAKE) {
		BUILD_TAKE = bUILD_TAKE;
	}

	public String getFLOOR_AREA() {
		return FLOOR_AREA;
	}

	public void setFLOOR_AREA(String fLOOR_AREA) {
		FLOOR_AREA = fLOOR_AREA;
	}

	/**
	 * UP_FLOORS and DOWN_FLOORS are independent strings, and no code here keeps them consistent
	 * with UP_AREA or DOWN_AREA.
	 */
	public String getUP_FLOORS() {
		return UP_FLOORS;
	}

	public void setUP_FLOORS(String uP_FLOORS) {
		UP_FLOORS = uP_FLOORS;
	}

	public String getUP_AREA() {
		return UP_AREA;
	}

	public void setUP_AREA(String uP_AREA) {
		UP_AREA = uP_AREA;
	}

	public String getDOWN_FLOORS() {
		return DOWN_FLOORS;
	}

	public void setDOWN_FLOORS(String dOWN_FLOORS) {
		DOWN_FLOORS = dOWN_FLOORS;
	}

	public String getDOWN_AREA() {
		return DOWN_AREA;
	}

	public void setDOWN_AREA(String dOWN_AREA) {
		DOWN_AREA = dOWN_AREA;
	}

	public String getROOMPLACE() {
		return ROOMPLACE;
	}

	public void setROOMPLACE(String rOOMPLACE) {
		ROOMPLACE = rOOMPLACE;
	}

	public String getNORMAL_WORKER() {
		return NORMAL_WORKER;
	}

	public void setNORMAL_WORKER(String nORMAL_WORKER) {
		NORMAL_WORKER = nORMAL_WORKER;
	}

	public String getMAX_WORKER() {
		return MAX_WORKER;
	}

	public void setMAX_WORKER(String mAX_WORKER) {
		MAX_WORKER = mAX_WORKER;
	}

	public String getROLLERDOOR_NUM() {
		return ROLLERDOOR_NUM;
	}

	public void setROLLERDOOR_NUM(String rOLLERDOOR_NUM) {
		ROLLERDOOR_NUM = rOLLERDOOR_NUM;
	}

	public String getFIREDOOR_TYPE() {
		return FIREDOOR_TYPE;
	}

	public void setFIREDOOR_TYPE(String fIREDOOR_TYPE) {
		FIREDOOR_TYPE = fIREDOOR_TYPE;
	}

	public String getFIREDOOR_NUM() {
		return FIREDOOR_NUM;
	}

	public void setFIREDOOR_NUM(String fIREDOOR_NUM) {
		FIREDOOR_NUM = fIREDOOR_NUM;
	}

	public String getREFUGE_NUM() {
		return REFUGE_NUM;
	}

	public void setREFUGE_NUM(String rEFUGE_NUM) {
		REFUGE_NUM = rEFUGE_NUM;
	}

	public String getREFUGE_AREA() {
		return REFUGE_AREA;
	}

	public void setREFUGE_AREA(String rEFUGE_AREA) {
		REFUGE_AREA = rEFUGE_AREA;
	}

	public String getREFUGE_PLACE() {
		return REFUGE_PLACE;
	}

	public void setREFUGE_PLACE(String rEFUGE_PLACE) {
		REFUGE_PLACE = rEFUGE_PLACE;
	}

	public String getSTAIR_NAME() {
		return STAIR_NAME;
	}

	public void setSTAIR_NAME(String sTAIR_NAME) {
		STAIR_NAME = sTAIR_NAME;
	}

	public String getSTAIR_KIND() {
		return STAIR_KIND;
	}

	public void setSTAIR_KIND(String sTAIR_KIND) {
		STAIR_KIND = sTAIR_KIND;
	}

	public String getSTAIR_NUM() {
		return STAIR_NUM;
	}

	public void setSTAIR_NUM(String sTAIR_NUM) {
		STAIR_NUM = sTAIR_NUM;
	}

	public String getLIFT_NUM() {
		return LIFT_NUM;
	}

	public void setLIFT_NUM(String lIFT_NUM) {
		LIFT_NUM = lIFT_NUM;
	}

	public String getLIFT_WEIGHT() {
		return LIFT_WEIGHT;
	}

	public void setLIFT_WEIGHT(String lIFT_WEIGHT) {
		LIFT_WEIGHT = lIFT_WEIGHT;
	}

	public String getEXIT_KIND() {
		return EXIT_KIND;
	}

	public void setEXIT_KIND(String eXIT_KIND) {
		EXIT_KIND = eXIT_KIND;
	}

	public String getEXIT_NUM() {
		return EXIT_NUM;
	}

	public void setEXIT_NUM(String eXIT_NUM) {
		EXIT_NUM = eXIT_NUM;
	}

	public String getEXIT_PLACE() {
		return EXIT_PLACE;
	}

	public void setEXIT_PLACE(String eXIT_PLACE) {
		EXIT_PLACE = eXIT_PLACE;
	}

	public String getTUNNEL_HEIGHT() {
		return TUNNEL_HEIGHT;
	}

	public void setTUNNEL_HEIGHT(String tUNNEL_HEIGHT) {
		TUNNEL_HEIGHT = tUNNEL_HEIGHT;
	}

	public String getTUNNEL_LONG() {
		return TUNNEL_LONG;
	}

	public void setTUNNEL_LONG(String tUNNEL_LONG) {
		TUNNEL_LONG = tUNNEL_LONG;
	}

	public String getSTORAGENAME() {
		return STORAGENAME;
	}

	public void setSTORAGENAME(String sTORAGENAME) {
		STORAGENAME = sTORAGENAME;
	}

	public String getSTORAGENUM() {
		return STORAGENUM;
	}

	public void setSTORAGENUM(String sTORAGENUM) {
		STORAGENUM = sTORAGENUM;
	}

	public String getBORDERCIRCS() {
		return BORDERCIRCS;
	}

	public void setBORDERCIRCS(String bORDERCIRCS) {
		BORDERCIRCS = bORDERCIRCS;
	}

	public String getNOTE() {
		return NOTE;
	}

	/**
	 * Like every setter here, this replaces the previous value outright; nothing notifies anyone,
	 * so views already filled from this object keep their old text.
	 */
	public void setNOTE(String nOTE) {
		NOTE = nOTE;
	}

}
