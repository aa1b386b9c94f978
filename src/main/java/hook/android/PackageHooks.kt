package hook.android

class PackageHooks
