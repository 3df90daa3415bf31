// Stand-in for the consent SDK's request parameters (no registry serves the SDK): only what the app sets.
package consent

class ConsentRequestParams {
    var debugMode: Boolean = false
}
