/*
 * Keeps a closing parenthesis on top of a chain of StackState frames, where each frame holds one
 * node and a link to the frame below. When an Or, And or RPar lookahead arrives, each handler
 * follows the links five frames down. It passes the six nodes to the QueryRules factory's is
 * method in source order and hands the result to the state found under them. It then sends the
 * same lookahead again to the state that call returns. stack() gives the same six nodes without
 * reducing them.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "Expression NOT IN ( List )"; on a lookahead symbol it reduces
 * the six stacked nodes to a relational expression and passes the symbol on.
 */
public class StateRPar69 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {

    /**
     * prev must already nest the list, LPar, In, Not and Expression frames in that order. The
     * generic type makes the compiler reject any other shape when this state is built, and every
     * handler relies on that shape when it walks down.
     */
    public StateRPar69(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The raw cast lets getPrev's result be assigned to the fully parameterised type. The cast
        // is unchecked, so its generic arguments are not verified at runtime.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> ess2 = ess.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> ess3 = ess2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> ess4 = ess3.getPrev();
        StackState<Expression<?>, ? extends State> ess5 = ess4.getPrev();
        // prev is the state that was current before the left-hand Expression was shifted. Through
        // its visitRelationalExpressionOfAny goto, it decides where the reduced expression goes.
        State prev = ess5.getPrev();
        // The order is reduce first, then replay the RPar on the returned state. After "a NOT IN
        // (b)", the first ')' ends the list, and a second ')' closes the relational expression
        // before an outer state handles it.
        return prev
                .visitRelationalExpressionOfAny(getFactory().is(
                        ess5.getNode(),
                        ess4.getNode(),
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitRPar(symbol);
    }

    /**
     * The result is built before Or is passed on, so the NOT IN group binds tighter than Or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> ess2 = ess.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> ess3 = ess2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> ess4 = ess3.getPrev();
        StackState<Expression<?>, ? extends State> ess5 = ess4.getPrev();
        State prev = ess5.getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is(
                        ess5.getNode(),
                        ess4.getNode(),
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitOr(symbol);
    }

    /**
     * For "x NOT IN (a) AND y", the six nodes become one expression before And is forwarded, so
     * And sees a single left operand.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> ess2 = ess.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> ess3 = ess2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> ess4 = ess3.getPrev();
        StackState<Expression<?>, ? extends State> ess5 = ess4.getPrev();
        State prev = ess5.getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is(
                        ess5.getNode(),
                        ess4.getNode(),
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitAnd(symbol);
    }

/**
 * Lists the six nodes bottom to top, the same order is receives. The fixed-size list is backed by
 * a new array, and the state below the Expression frame is left out.
 */
public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> ess = (StackState)getPrev();
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> ess2 = ess.getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> ess3 = ess2.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> ess4 = ess3.getPrev();
		StackState<Expression<?>, ? extends State> ess5 = ess4.getPrev();
		return Arrays.asList(
					new Object[] {	ess5.getNode(),
					ess4.getNode(),
					ess3.getNode(),
					ess2.getNode(),
					ess.getNode(),
					getNode()
		});
	}
}
