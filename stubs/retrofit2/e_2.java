// Stands for Retrofit's default call adapter (retrofit2.DefaultCallAdapterFactory) under its
// shortened name: b_2 is its call that hands results over on the callback executor
// (ExecutorCallbackCall) and b_2.a the callback it gives the wrapped call; a's this$0 is the
// executor call, the one that the app's own callback is told about.
package retrofit2;

public final class e_2 {
    private e_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static final class a<T> {
            public final Call<T> this$0;

            public a(Call<T> executorCall) {
                this.this$0 = executorCall;
            }
        }
    }
}
