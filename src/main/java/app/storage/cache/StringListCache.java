package app.storage.cache;

public class StringListCache {
}
