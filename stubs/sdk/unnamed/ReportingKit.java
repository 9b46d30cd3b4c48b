// Stand-in for the app's crash-reporting kit (a reporting service is not rebuilt here).
package unnamed;

import io.fabric.sdk.android.Kit;

public class ReportingKit extends Kit {
}
