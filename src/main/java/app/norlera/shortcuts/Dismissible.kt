package app.norlera.shortcuts

interface Dismissible
