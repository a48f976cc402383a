// Stands for the data-binding mapper generated for the payments.zomato.paymentkit module, which the app's mapper lists
// among its dependencies: it binds the module's one data-binding layout here, the wallet top-up screen's.
package payments.zomato.paymentkit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import payments.zomato.paymentkit.databinding.TopUpWalletBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TOP_UP_WALLET_TAG = "layout/payments_activity_top_up_wallet_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.payments_activity_top_up_wallet) {
            return null;
        }
        if (!TOP_UP_WALLET_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for payments_activity_top_up_wallet is invalid. Received: " + view.getTag());
        }
        return new TopUpWalletBinding(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TOP_UP_WALLET_TAG.equals(tag) ? R.layout.payments_activity_top_up_wallet : 0;
    }
}
