import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

/** Rewrites an AAR built on android.support to AndroidX, in place (the build's pre-AndroidX libraries). */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File aar = new File(args[0]);
        File out = new File(aar.getPath() + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
        if (!out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
    }
}
