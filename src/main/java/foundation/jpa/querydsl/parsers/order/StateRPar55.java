/*
 * Performs one reduction step of a stack-based parser, for a stack that ends in an Identifier, an
 * LPar, a list of Expressions and this RPar. Each visit override pops those four nodes, passes
 * them bottom to top to the factory's is method, and gives the result to the state beneath the
 * Identifier through visitAtomicExpressionOfAny. The lookahead symbol is then re-sent unchanged to
 * the state that call returns, so the reduction consumes no input. Only the overridden lookaheads,
 * When, Or, And, Plus, Minus, Star, Sl, "%" and Dot, start this reduction. stack lists the four
 * nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters fix the stack shape below this state: the List of Expressions
 * directly beneath, then the LPar, then the Identifier, and beneath that any State.
 */
public class StateRPar55 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * prev must be the state holding the expression list, with the LPar and Identifier states
     * under it as the constructor's parameter type requires.
     */
    public StateRPar55(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    // Virtual "stack reduce" actions.
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // First level down: the state holding the list of Expressions read between the
        // parentheses.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        // Third level down: the Identifier before the LPar is the deepest node this reduction
        // consumes.
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        // The state beneath the Identifier is kept; it receives the reduced value and picks the
        // next state.
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        // The four nodes go to is in stack order, Identifier, LPar, expression list, RPar, and its
        // result replaces them through visitAtomicExpressionOfAny.
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        // When is forwarded unchanged, so for Identifier ( list ) When …, the group is reduced
        // first and the resumed state then sees the same When.
        return state208ExpressionsOfRPar.visitWhen(symbol);
    }

    /**
     * Same reduction, triggered by an Or lookahead.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        // Or continues in the resumed state.
        return state208ExpressionsOfRPar.visitOr(symbol);
    }

    /**
     * Same reduction, triggered by an And lookahead.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        return state208ExpressionsOfRPar.visitAnd(symbol);
    }

    /**
     * Same reduction, triggered by a Plus lookahead.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        return state208ExpressionsOfRPar.visitPlus(symbol);
    }

    /**
     * Same reduction, triggered by a Minus lookahead.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        return state208ExpressionsOfRPar.visitMinus(symbol);
    }

    /**
     * Same reduction, triggered by a Star lookahead.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        return state208ExpressionsOfRPar.visitStar(symbol);
    }

    /**
     * Same reduction, triggered by an Sl lookahead.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        return state208ExpressionsOfRPar.visitSl(symbol);
    }

    /**
     * Same reduction for the Token named "%", forwarded through the same visitToken$$$$$ method on
     * the resumed state.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        return state208ExpressionsOfRPar.visitToken$$$$$(symbol);
    }

    /**
     * Same reduction, triggered by a Dot lookahead; a lookahead with no override here falls to the
     * inherited visit method.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        State state208ExpressionsOf = expressionsOfExpressionsOfLParRPar.getPrev();
        State state208ExpressionsOfRPar = state208ExpressionsOf.visitAtomicExpressionOfAny(
                getFactory().is(
                        expressionsOfExpressionsOfLParRPar.getNode(),
                        expressionsOfLParRPar.getNode(), // LPar.
                        expressionsOfRPar.getNode(),
                        getNode()
                )
        );
        return state208ExpressionsOfRPar.visitDot(symbol);
    }

    /**
     * Walks the same three levels as the reduce actions but builds and forwards nothing, so the
     * parser state is unchanged.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressionsOfRPar = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> expressionsOfLParRPar = expressionsOfRPar.getPrev();
        StackState<Identifier, ? extends State> expressionsOfExpressionsOfLParRPar = expressionsOfLParRPar.getPrev();
        // The nodes come back bottom to top, matching the argument order of is; the list is
        // fixed-size, as Arrays.asList returns.
        return Arrays.asList(
                expressionsOfExpressionsOfLParRPar.getNode(),
                expressionsOfLParRPar.getNode(), // LPar.
                expressionsOfRPar.getNode(),
                getNode()
        );
    }
}
