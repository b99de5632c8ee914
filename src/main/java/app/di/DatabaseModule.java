package app.di;

import android.app.Application;

import androidx.room.Room;

import com.jalbebex.sdk.model.db.HubbleDb;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The one Room database whose DAOs AppModule2 hands out.
 */
@Module
public class DatabaseModule {

    @Provides
    @Singleton
    public HubbleDb provideDatabase(Application application) {
        return Room.databaseBuilder(application, HubbleDb.class, "app.db").build();
    }
}
