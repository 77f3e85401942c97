/*
 * Pairs an idx and a description with a boolean that starts false, so every new note begins
 * unchecked until setChk(true) is called.
 */
package com.quavazo.struct.znxc;

/**
	现场任务备注项及其选中状态
*/
public class znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP {

    private String idx;
	private String tasknoteDesc;
	private boolean chk = false;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getTasknoteDesc() {
        return tasknoteDesc;
    }

    public void setTasknoteDesc(String tasknoteDesc) {
        this.tasknoteDesc = tasknoteDesc;
    }

	/**
	 * The boolean getter uses the "is" prefix, as the JavaBeans convention expects.
	 */
	public boolean isChk() {
		return chk;
	}

	public void setChk(boolean chk) {
		this.chk = chk;
	}
}
