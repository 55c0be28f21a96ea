// Stand-in for circleDialog's BaseCircleDialog (com.mylhyl:circleDialog), which is not served: the dialog a builder's show(fm) returns; dismiss() comes from DialogFragment.
package com.mylhyl.circledialog;

public abstract class BaseCircleDialog extends AbsBaseCircleDialog {
}
