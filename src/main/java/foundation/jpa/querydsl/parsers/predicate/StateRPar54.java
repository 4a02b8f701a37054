/*
 * Reduces a token, a left parenthesis, an expression and the closing right parenthesis on top of
 * the parser stack into one atomic expression, and does the same for every lookahead it overrides.
 * Each override walks the typed stack chain downward from this RPar through the expression, LPar
 * and token entries to the state beneath them. It builds one node with the factory's is4 from the
 * four nodes in source order and hands that node to the underlying state as an atomic expression.
 * It then replays the unconsumed lookahead on the state that comes back. The generic parameters
 * fix the stack's shape, so each getPrev step is typed and needs no cast.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested generic type records the stack from the top down: RPar, then Expression<?>, then
 * LPar, then Token, with any State below them.
 */
public class StateRPar54
    extends
        StackState<RPar,
            StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>>
{
    /**
     * The node is this RPar and prev must already hold the expression, LPar and token in that
     * order from the top; StackState supplies them back through getNode, getPrev and getFactory.
     */
    public StateRPar54(QueryRules factory,RPar node,
            StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
        super(factory,node,prev);
    }

    /**
     * For input T ( E ) followed by '=', the four getPrev calls step down one entry each, from the
     * E entry to the LPar, then the T entry, then the state below T, so is4 receives T, '(', E and
     * ')' in that order.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        // visitAtomicExpressionOfAny gives the state that follows the new node, and visitEqual is
        // called on that state because a reduction does not consume the lookahead; without the
        // trailing call the '=' would be dropped.
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same reduction as for '=', and only the replayed lookahead differs; every visit method below
     * repeats this pattern, so a change to the reduction has to be made in each of them.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * A Then lookahead also closes the group, so the parenthesised part is already a single atomic
     * expression when Then is read.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A dot after the closing parenthesis reduces as well, so the dot is read only after the group
     * has become one atomic expression in the state beneath.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        var rest = token.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expr.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the four symbols this state covers, in source order. The base state beneath them is
     * not included.
     */
    public List<Object> stack() {
        // Walks down three entries, one fewer than the visit methods, because the state under the
        // token is not part of the result.
        var expr = getPrev();
        var lPar = expr.getPrev();
        var token = lPar.getPrev();
        // Arrays.asList returns a fixed-size list, so callers can read or set elements, but adding
        // or removing throws UnsupportedOperationException.
        return Arrays.asList(token.getNode(), lPar.getNode(), expr.getNode(), getNode());
    }
}
