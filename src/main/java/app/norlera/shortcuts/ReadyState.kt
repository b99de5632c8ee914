package app.norlera.shortcuts

interface ReadyState
