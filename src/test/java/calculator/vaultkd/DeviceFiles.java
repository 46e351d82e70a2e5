package calculator.vaultkd;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** What the vault tests share about files: the device's files, and FileProvider's roots. */
final class DeviceFiles {
    private DeviceFiles() {
    }

    /** Writes the file, with its own name as its content. */
    static File write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(file.getName().getBytes());
        }
        return file;
    }

    /** FileProvider keeps each authority's roots in a static map, which outlives a test's folders. */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
