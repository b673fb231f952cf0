package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public class aw {
    private final Context a;
    private ce b;
    private bm g;
    private dg d;
    private cr c;
    private ExecutorService e;
    private ExecutorService f;
    private cy.a h;

    public aw(Context context) {
        this.a = context.getApplicationContext();
    }

    av a() {
        if (this.e == null) {
            this.e = new dj(Math.max(1, Runtime.getRuntime().availableProcessors()));
        }
        if (this.f == null) {
            this.f = new dj(1);
        }
        dh calculator = new dh(this.a);
        if (this.c == null) {
            if (Build.VERSION.SDK_INT >= 11) {
                this.c = new cu(calculator.b());
            } else {
                this.c = new cs();
            }
        }
        if (this.d == null) {
            this.d = new df(calculator.a());
        }
        if (this.h == null) {
            this.h = new dd(this.a);
        }
        if (this.b == null) {
            this.b = new ce(this.d, this.h, this.f, this.e);
        }
        if (this.g == null) {
            this.g = bm.d;
        }
        return new av(this.b, this.d, this.c, this.a, this.g);
    }
}
