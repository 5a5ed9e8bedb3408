// Stand-in for the analytics SDK's bridge interface (not available): the calls AnalyticsBridge
// implements, nothing more.
package s5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface w3_2 {
    void U(String str);

    long a();

    int b(String str);

    void c(String str, String str2, Bundle bundle);

    List d(String str, String str2);

    String e();

    Map f(String str, String str2, boolean z);

    void g(Bundle bundle);

    String h();

    String i();

    void j(String str, String str2, Bundle bundle);

    String n();

    void s(String str);
}
