/*
 * Reduces a parser stack whose top six entries are an expression, a dot, an identifier, a left
 * parenthesis, a list of expressions and a right parenthesis into one atomic expression. Each
 * entry is a StackState holding one node and a link to the entry beneath it, and the nested
 * generic type of the class spells out the exact stack shape this state sits on. Every visit
 * method walks five links down from this state and passes the six nodes, in the order they were
 * read, to the factory's is method. It hands the result to the state beneath those entries through
 * visitAtomicExpressionOfAny, then replays the same lookahead on the state that call returns. The
 * lookahead only triggers the reduction and is not consumed here; stack() exposes the same six
 * nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;

/**
 * The type arguments read outward from the top of the stack: this entry holds the RPar, and each
 * enclosing StackState describes the entry below it. That is why every getPrev() chain below
 * compiles without casts, and why the chain ends at a plain State once the expression entry is
 * passed.
 */
public class StateRPar112 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

    /**
     * node is the right parenthesis just read. prev must be the entry holding the parsed argument
     * list, with the parenthesis, identifier, dot and expression entries beneath it in that order,
     * as the parameter type demands.
     */
    public StateRPar112(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        // The superclass keeps the factory, the node and the link; getFactory(), getNode() and
        // getPrev() read them back in every method below.
        super(factory, node, prev);
    }

    /**
     * Reduction on "=". For input shaped like a.f(b, c) = d, when "=" arrives the six entries hold
     * a, the dot, f, the left parenthesis, the list [b, c] and the right parenthesis. They are
     * combined by is into one expression, which the state below a receives, and "=" is then
     * visited on the resulting state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // One link down: the entry holding the argument list that sits just under the right
        // parenthesis.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        // Two links down: the left parenthesis entry.
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        // Three links down: the identifier entry that follows the dot.
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        // Four links down: the dot entry.
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        // Five links down: the expression entry, the bottom of the six entries being reduced.
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        // The state beneath all six entries, which was active before the leading expression was
        // pushed. It is the state that receives the reduced expression, so the six entries drop
        // out of the chain from here on.
        State prevState = prevStackState4.getPrev();
        // Arguments go bottom entry first, which matches input order: expression, dot, identifier,
        // left parenthesis, list, right parenthesis. The replayed visitEqual runs on the state
        // returned by visitAtomicExpressionOfAny, not on prevState, because accepting the
        // expression may move to a different state.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitEqual(symbol);
    }

    /**
     * Same reduction as on "=", ending with visitExclEqual. The factory call runs before the
     * replay, so if the replay throws UnexpectedInputException the is call has already happened.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitExclEqual(symbol);
    }

    /**
     * The IS keyword also closes the six-entry sequence. The built expression goes to the state
     * below, and that state's successor decides how IS continues.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitIs(symbol);
    }

    /**
     * NOT after the right parenthesis triggers the reduction too. The right parenthesis in
     * getNode() is passed as the sixth argument, and NOT is replayed on the state that received
     * the expression.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitNot(symbol);
    }

    /**
     * Reduction on IN: the six stacked nodes become one expression before the keyword is looked at
     * again.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitIn(symbol);
    }

    /**
     * Reduction on "~". The chain of getPrev() calls is the same as in every other visit method
     * here, so a change to the stack shape in the class signature must be mirrored in each copy.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitTilda(symbol);
    }

    /**
     * Reduction on ">". For a.f(x) > 3 the stacked nodes a, dot, f, "(", [x], ")" are folded
     * before ">" is replayed, so the comparison sees one atomic expression.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitGt(symbol);
    }

    /**
     * Reduction on "<", built the same way and replayed with visitLt.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitLt(symbol);
    }

    /**
     * Reduction on ">=". Only the final replayed call differs from the other visit methods.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitGtEqual(symbol);
    }

    /**
     * Reduction on "<=", ending in visitLtEqual on the state returned after the expression is
     * accepted.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitLtEqual(symbol);
    }

    /**
     * ELSE also ends the call-shaped sequence. For input shaped like ... then a.f(x) else ..., the
     * six nodes are folded before ELSE is replayed on the resulting state.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitElse(symbol);
    }

    /**
     * The When lookahead triggers the same fold of six nodes, followed by visitWhen on the new
     * state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitWhen(symbol);
    }

    /**
     * Reduction on OR. The expression built here is what the state below sees, not the individual
     * tokens, when OR is replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitOr(symbol);
    }

    /**
     * Reduction on AND, identical to the OR case except for the replayed visitAnd.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitAnd(symbol);
    }

    /**
     * Reduction on "+". For a.f(x) + 1 the six entries collapse into one expression, then "+" is
     * replayed.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitPlus(symbol);
    }

    /**
     * Reduction on "-", with the same six-node fold and a replayed visitMinus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitMinus(symbol);
    }

    /**
     * Reduction on "*". The fold happens first, so the product starts from the finished atomic
     * expression.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitStar(symbol);
    }

    /**
     * Reduction on the Sl symbol, followed by visitSl on the state returned after the expression
     * is accepted.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitSl(symbol);
    }

    /**
     * Handles the token the annotation names "%". It is passed through unchanged as a Token to
     * visitToken$$$$$ after the same reduction.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitToken$$$$$(symbol);
    }

    /**
     * A dot after the right parenthesis also reduces first. For a.f(x).g the nodes a, dot, f, "(",
     * [x], ")" become one expression, and the second dot is replayed on the state that received
     * it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prevStackState = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prevStackState1 = prevStackState.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevStackState2 = prevStackState1.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> prevStackState3 = prevStackState2.getPrev();
        StackState<Expression<?>, ? extends State> prevStackState4 = prevStackState3.getPrev();
        State prevState = prevStackState4.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(
                prevStackState4.getNode(),
                prevStackState3.getNode(),
                prevStackState2.getNode(),
                prevStackState1.getNode(),
                prevStackState.getNode(),
                getNode()
        )).visitDot(symbol);
    }

	/**
	 * Returns the six nodes in input order, the same order the visit methods pass to is. The state
	 * beneath them is left out. It reads the stack without changing it.
	 */
	public java.util.List<Object> stack() {
		StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> prevStackState = getPrev();
		StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> prevStackState1 = prevStackState.getPrev();
		StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> prevStackState2 = prevStackState1.getPrev();
		StackState<Dot,StackState<Expression<?>,? extends State>> prevStackState3 = prevStackState2.getPrev();
		StackState<Expression<?>,? extends State> prevStackState4 = prevStackState3.getPrev();
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries; attempts
		// throw UnsupportedOperationException.
		return java.util.Arrays.<Object>asList(
			prevStackState4.getNode(), prevStackState3.getNode(), prevStackState2.getNode(), prevStackState1.getNode(), prevStackState.getNode(), getNode()
		);
	}
}
