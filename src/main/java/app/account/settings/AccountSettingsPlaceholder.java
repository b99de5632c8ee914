package app.account.settings;

// Marker type taken by the ShowWebPageDirections constructor.
public class AccountSettingsPlaceholder {}
