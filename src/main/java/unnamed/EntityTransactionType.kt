package unnamed

/**
 * The type of search to perform
 *
 */
enum class EntityTransactionType {
    /**
     * A local search in the data service database
     */
    LOCAL,

    /**
     * An external search service which is queried by the data service and returns findings to the data service
     */
    EXTERNAL
}
