// Stands in for a constraint solver's variable (constraint-layout's solver is not served here).
package app.core;

public class SolverVariable {
}
