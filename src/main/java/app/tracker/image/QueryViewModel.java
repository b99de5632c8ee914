package app.tracker.image;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.ImageRepository;
import app.storage.model.ImageTrackerEntity;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Gives the tracker dashboards the photos kept for their entries: the cached rows of one profile,
 * or fresh links for given image ids.
 */
public class QueryViewModel extends ViewModel {
    public final ImageRepository imageRepository;

    @Inject
    public QueryViewModel(ImageRepository imageRepository) {
        this.imageRepository = imageRepository;
    }

    public LiveData<List<ImageTrackerEntity>> queryItems(String profileId, String trackerType) {
        return imageRepository.getCachedImages(trackerType, profileId);
    }

    public LiveData<List<ImageTrackerEntity>> queryItemsByIds(String token, String trackerType, UUID[] imageIds) {
        return imageRepository.getImagesByIds(token, trackerType, imageIds);
    }
}
