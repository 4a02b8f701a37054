/*
 * Represents the parser state holding "(" expression ")" on top of the stack and reduces it to an
 * atomic expression the same way the other RPar states do. It walks down to the LPar entry, builds
 * the node with SelectRules.is, passes it to the state under "(" and replays the lookahead token.
 * What sets this state apart is its larger set of reducing tokens. Besides the arithmetic,
 * logical, Dot and ")" tokens, it includes Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual
 * and LtEqual. Any other token is left to the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack shape is the same three typed layers, so the same getPrev() chain works in every
 * method below.
 */
public class StateRPar4 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

    /**
     * Create the new state
     *
     * @param factory is the factory
     * @param node    is the node
     * @param prev    is the previous state
     */
    public StateRPar4(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * With "=" as lookahead, as in "(a) = b", the group must be reduced first so the parenthesized
     * value can stand as the left operand of the comparison.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        // restored is the state that lay under "("; calling it with the atomic expression makes
        // the goto transition that matches that context.
        var restored = lpar.getPrev();
        // Reduction does not consume the token, so the "=" is forwarded to the state returned by
        // the goto; without that call the input would be lost.
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitEqual(symbol);
    }

    /**
     * The not-equal case follows the same reduce-then-replay steps; only the method called on the
     * returned state changes.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitExclEqual(symbol);
    }

    /**
     * Is and Not are accepted as lookaheads here, so a group followed by either keyword is reduced
     * before the keyword is handled by the returned state.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitNot(symbol);
    }

    /**
     * For "(a) in (b, c)" the group is reduced to an atomic expression first, and the replayed In
     * is then handled by the state that follows.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitIn(symbol);
    }

    /**
     * Tilda is handled like the other comparison tokens: the three nodes are reduced and the tilde
     * token is replayed.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitTilda(symbol);
    }

    /**
     * The four ordering comparisons Gt, Lt, GtEqual and LtEqual all reduce the same way before the
     * operator is passed on.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitLtEqual(symbol);
    }

    /**
     * A further ")" means this group was nested inside another; the inner one is reduced here, and
     * the replayed ")" lets the enclosing state close the outer group.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitRPar(symbol);
    }

    /**
     * In "(a) or b" the group is reduced fully before the "or" reaches the returned state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitAnd(symbol);
    }

    /**
     * Plus and Minus are replayed after the reduction, so "(a) + b" builds the atomic expression
     * for "(a)" before the addition is parsed.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitMinus(symbol);
    }

    /**
     * Star and Sl use the same steps; each override repeats the whole walk, so a change to the
     * reduction must be made in every method.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitSl(symbol);
    }

    /**
     * The Token parameter is the one named "%" by the annotation; it is reduced on and replayed
     * like the named symbol classes.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitToken$(symbol);
    }

    /**
     * A Dot after the group is accepted here too; the reduction happens before the Dot reaches the
     * returned state.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitDot(symbol);
    }

    /**
     * Nodes appear in source order, matching the factory call.
     */
    public List<Object> stack() {
        // Walks the same two links as the visit methods but builds no expression and pops nothing;
        // the list is fixed-size because it comes from Arrays.asList.
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        return Arrays.asList(lpar.getNode(),expression.getNode(),this.getNode());
    }
}
