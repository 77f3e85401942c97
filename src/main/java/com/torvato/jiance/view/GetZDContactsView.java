/*
 * Declares callbacks a contacts screen implements: show or hide progress, read and replace its
 * contact list, render contacts, report errors.
 */
package com.torvato.jiance.view;

import com.torvato.jiance.entity.ZD_Contact;

import java.util.List;

public interface GetZDContactsView {

    void showZDProgress();
    void hideZDProgress();


    List<ZD_Contact> getZDList();
    void setZDList(List<ZD_Contact> List);

    void showZDData(List<ZD_Contact> name);
    void setZDError(String msg);

}
