// Stands in for the ads SDK's response data: holds its extras.
package app.core;

import android.os.Bundle;

public class ResponseData {
    public Bundle extras;
}
