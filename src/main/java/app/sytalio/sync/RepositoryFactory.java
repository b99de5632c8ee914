package app.sytalio.sync;

import android.app.Application;

import com.jalbebex.sdk.utils.TrackerUtil;

import app.data.repository.ImageRepository;

/**
 * Gives the diaper repository of a storage type. AWS (AppSync) is the only one.
 */
public class RepositoryFactory {
    public static SytalioRepository createRepository(Application application, TrackerUtil.DBType type, ImageRepository imageRepository) {
        return AwsSytalioRepository.getInstance(application, imageRepository);
    }
}
