package app.data.entity;

public class TrackerImageEntity {
}
