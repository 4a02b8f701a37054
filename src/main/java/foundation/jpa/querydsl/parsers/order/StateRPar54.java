/*
 * Performs one reduction step of a stack-based parser, for a stack that ends in a Token, an LPar,
 * an Expression and this RPar. Each visit override pops those four nodes, passes them bottom to
 * top to the factory's is4 method, and hands the result to the state beneath the Token through
 * visitAtomicExpressionOfAny. The lookahead symbol that caused the reduction is then re-sent,
 * unchanged, to the state that call returns, so the reduction itself consumes no input. The
 * overrides differ only in which lookahead they accept and which visit method they forward it to.
 * stack lists the same four nodes without reducing anything.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters record the exact shape of the stack below this state, so each getPrev
 * call returns a typed state without casts. The bottom wildcard `? extends State` lets any state
 * sit beneath the Token, because the reduction only needs it as the receiver of the built value.
 */
public class StateRPar54 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The caller supplies the RPar just read and the state holding the Expression beneath it; the
     * chain below prev must already hold the LPar and the Token, or the types would not match.
     */
    public StateRPar54(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // Stores the factory, this node and the link to the state below; every getFactory, getNode
        // and getPrev call in this class reads these values.
        super(factory, node, prev);
    }

    // Virtual "stack reduce" actions.
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walks one level down to the state holding the Expression that was parsed between the
        // parentheses.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        // Second level down: the state holding the LPar that opened the group.
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        // Third level down: the state holding the Token that precedes the LPar, the deepest node
        // consumed by this reduction.
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        // The state beneath the Token is not consumed; it receives the reduced value and decides
        // which state parsing continues in.
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        // All four nodes are read before is4 is called, and are passed in stack order, bottom to
        // top: Token, LPar, Expression, RPar. The value is4 returns is given to
        // visitAtomicExpressionOfAny, which returns the state to continue from in place of the
        // four popped ones.
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // The triggering Equal is forwarded unchanged so the resumed state can shift it or reduce
        // further; e.g. for Token ( Expression ) = …, the = arrives here, the group is reduced,
        // and the resumed state then receives the same =.
        return state120ExpressionOfRPar.visitEqual(symbol);
    }

    /**
     * Same reduction as visitEqual, taken when the lookahead is ExclEqual; only the final
     * forwarding call differs.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // ExclEqual goes to the resumed state, not to this one, because this state no longer
        // stands on top of the stack after the reduction.
        return state120ExpressionOfRPar.visitExclEqual(symbol);
    }

    /**
     * Same reduction, triggered by an Is lookahead.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Forwarding Is lets the resumed state continue parsing with the reduced value on its
        // stack.
        return state120ExpressionOfRPar.visitIs(symbol);
    }

    /**
     * Same reduction, triggered by a Not lookahead.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // The Not symbol is handled by the state after the reduction; this class only replaces the
        // four top nodes.
        return state120ExpressionOfRPar.visitNot(symbol);
    }

    /**
     * Same reduction, triggered by an In lookahead.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // In is passed on unchanged, so no input is lost during the reduction.
        return state120ExpressionOfRPar.visitIn(symbol);
    }

    /**
     * Same reduction, triggered by a Tilda lookahead.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Tilda continues in the resumed state.
        return state120ExpressionOfRPar.visitTilda(symbol);
    }

    /**
     * Same reduction, triggered by a Gt lookahead; each comparison lookahead below follows the
     * same pattern.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Gt is forwarded to the state that follows the reduced value.
        return state120ExpressionOfRPar.visitGt(symbol);
    }

    /**
     * Same reduction, triggered by an Lt lookahead.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Lt is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitLt(symbol);
    }

    /**
     * Same reduction, triggered by a GtEqual lookahead.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // GtEqual is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitGtEqual(symbol);
    }

    /**
     * Same reduction, triggered by an LtEqual lookahead.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // LtEqual is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitLtEqual(symbol);
    }

    /**
     * Same reduction, triggered by a Then lookahead.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Then reaches the resumed state, which decides what to do with it given the reduced value
        // below it.
        return state120ExpressionOfRPar.visitThen(symbol);
    }

    /**
     * Same reduction, triggered by an Or lookahead.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Or is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitOr(symbol);
    }

    /**
     * Same reduction, triggered by an And lookahead.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // And is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitAnd(symbol);
    }

    /**
     * Same reduction, triggered by a Plus lookahead; the arithmetic lookaheads below repeat it.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Plus is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitPlus(symbol);
    }

    /**
     * Same reduction, triggered by a Minus lookahead.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Minus is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitMinus(symbol);
    }

    /**
     * Same reduction, triggered by a Star lookahead.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Star is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitStar(symbol);
    }

    /**
     * Same reduction, triggered by an Sl lookahead.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Sl is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitSl(symbol);
    }

    /**
     * Same reduction for a Token lookahead named "%" by the annotation; the parameter keeps that
     * annotation so this override matches the one it replaces.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // The "%" token is forwarded through the same visitToken$$$$$ method on the resumed state.
        return state120ExpressionOfRPar.visitToken$$$$$(symbol);
    }

    /**
     * Same reduction, triggered by a Dot lookahead; a lookahead with no override in this class is
     * handled by the inherited visit method instead of this reduction.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        State state120ExpressionOf = expressionOfExpressionOfLParRPar.getPrev();
        State state120ExpressionOfRPar = state120ExpressionOf.visitAtomicExpressionOfAny(
                getFactory().is4(
                        expressionOfExpressionOfLParRPar.getNode(),
                        expressionOfLParRPar.getNode(), // LPar.
                        expressionOfRPar.getNode(),
                        getNode()
                )
        );
        // Dot is forwarded to the resumed state.
        return state120ExpressionOfRPar.visitDot(symbol);
    }

    /**
     * Reads the same three levels as the reduce actions but builds nothing and calls no visit
     * method, so the parser state is left as it was.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionOfRPar = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> expressionOfLParRPar = expressionOfRPar.getPrev();
        StackState<Token, ? extends State> expressionOfExpressionOfLParRPar = expressionOfLParRPar.getPrev();
        // The nodes come back bottom to top, in the order is4 receives them; Arrays.asList gives a
        // fixed-size list, so adding or removing elements throws UnsupportedOperationException.
        return Arrays.asList(
                expressionOfExpressionOfLParRPar.getNode(),
                expressionOfLParRPar.getNode(), // LPar.
                expressionOfRPar.getNode(),
                getNode()
        );
    }
}
