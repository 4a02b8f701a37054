/*
 * Handles the state reached after Not, "(", an expression and ")" and, when RPar, Or or And
 * follows, reduces those four stack nodes through the factory's four-argument is into a
 * logical-and-level expression. That node goes as a goto to the state beneath the Not, and the
 * same lookahead is then visited on the state returned. Other lookaheads use the inherited
 * handlers.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type fixes the stack shape Not, LPar, Expression, RPar beneath and including
 * this state.
 */
public
class StateRPar20 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {
    public
    StateRPar20(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
        super(factory, node, prev);
    }


    /**
     * Example: in "( Not ( a ) )" the inner RPar leaves Not, LPar, a, RPar on top; the outer RPar
     * folds those four into one node and is then replayed on the state below the Not.
     */
    @Override
    public
    State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> t1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> t2 = t1.getPrev();
        StackState<Not, ? extends State> t3 = t2.getPrev();
        // t4 is the state that was current before the Not was shifted; the four entries above it
        // are dropped by continuing from t4.
        State t4 = t3.getPrev();

        return t4.visitLogicalAndExpressionOfAny(getFactory().is(t3.getNode(), t2.getNode(), t1.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public
    State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> t1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> t2 = t1.getPrev();
        StackState<Not, ? extends State> t3 = t2.getPrev();
        State t4 = t3.getPrev();

        return t4.visitLogicalAndExpressionOfAny(getFactory().is(t3.getNode(), t2.getNode(), t1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public
    State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> t1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> t2 = t1.getPrev();
        StackState<Not, ? extends State> t3 = t2.getPrev();
        State t4 = t3.getPrev();

        return t4.visitLogicalAndExpressionOfAny(getFactory().is(t3.getNode(), t2.getNode(), t1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Lists Not, LPar, expression and RPar, oldest first, matching the argument order of the is
     * call.
     */
    public
    List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> t1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> t2 = t1.getPrev();
        StackState<Not, ? extends State> t3 = t2.getPrev();

        return Arrays.asList(t3.getNode(), t2.getNode(), t1.getNode(), getNode());
    }
}
