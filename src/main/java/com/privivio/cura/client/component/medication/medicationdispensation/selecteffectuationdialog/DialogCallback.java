/*
 * Callback a dialog uses to report either ok with a value of type T or cancel.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog;

public interface DialogCallback<T> {

  void ok(T object);

  void cancel();
}
