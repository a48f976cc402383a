// Stands for the shipped app's shortened name of a one-argument Kotlin function taking the tapped button (ButtonData?) and returning Unit, as the app-icon popup's action handler.
package kotlin.jvm.functions;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import kotlin.Unit;

public interface l_2 extends Function1<ButtonData, Unit> {
}
