/*
 * Converts the archive named by the first argument with the jetifier's default config. The result
 * goes to a sibling path named after the target with ".jetified" appended, then is renamed over
 * the target. The target is the second argument, or the input itself when there is none.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

/** Rewrites a library built on android.support to AndroidX: Jetify in [out] (in place when out is not given). */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]);
        File target = new File(args.length > 1 ? args[1] : args[0]);
        File out = new File(target.getPath() + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
        target.getParentFile().mkdirs();
        // renameTo only returns false on failure, so that result is turned into an exception here.
        if (!out.renameTo(target)) throw new IllegalStateException("cannot replace " + target);
    }
}
