// Stand-in for the Kongzue DialogV2 library (not served by any registry): the app only names
// CustomDialog as a field type, so the class is empty.
package com.kongzue.dialog.v2;

public class CustomDialog {
}
