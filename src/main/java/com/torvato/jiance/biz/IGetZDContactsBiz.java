/*
 * Package-private contract for loading the contact list as an Observable.
 */
package com.torvato.jiance.biz;

import com.torvato.jiance.entity.ZD_Contact;

import java.util.List;

import rx.Observable;

interface IGetZDContactsBiz {
    Observable<List<ZD_Contact>> getZDContacts();
}
