/*
 * Finishes one grammar rule in a stack-based parser for ordering expressions, at the point where a
 * token, "(", an expression and ")" sit on top of the parse stack. Each state object holds one
 * symbol and a link to the state beneath it. When one of the nineteen handled lookahead symbols
 * arrives, the four-symbol group is reduced through the OrderRules factory's is1 rule into a
 * single atomic expression. That expression is handed to the state that was current before the
 * token was pushed. The same lookahead is then replayed on whatever state that returns, because a
 * reduction consumes no input.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
 * The nested generic type records the exact stack shape below this state (expression, then "(",
 * then token, then any state), so each getPrev step in the handlers comes back already typed with
 * no casts.
 */
public class StateRPar14 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {
    /**
     * Node is the ")" just shifted. Prev must be the expression state that already sits above "("
     * and the token, which is the shape the type parameter fixes.
     */
    public StateRPar14(OrderRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
        super(factory, node, prev);
    }


    /**
     * Every handler follows the same four steps. It walks three links down to reach the state
     * beneath the token. It builds the atomic expression with is1 from the four nodes in
     * bottom-to-top order. It passes that expression to the lower state's
     * visitAtomicExpressionOfAny. Finally it re-dispatches the unconsumed lookahead to the
     * returned state. For example, with token ( x ) and lookahead "=", the four entries collapse
     * into one atomic expression before "=" is handled.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        // Taking prev from below the token drops all four states of this group at once, which is
        // the pop half of the reduction.
        var prev = pToken.getPrev();
        // is1 must run before visitAtomicExpressionOfAny, since the lower state needs the finished
        // expression to choose its next state. Calling visitEqual on this state instead would skip
        // the reduction.
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Identical to the handlers above except for the replayed symbol. Here the atomic expression
     * ends up as the left side of whatever the lower state does with "is".
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * For "in", only the grammar reached after the goto decides what may follow. This state just
     * completes the parenthesised group first.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * The comparison operators (>, <, >=, <=) all reduce the same way, so the parenthesised group
     * binds tighter than any comparison written after it.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * When is a parser-package symbol rather than one of the common symbols, yet the reduction is
     * the same as for the operators.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * For the logical operators and and or, the group is reduced before the operator is seen, so
     * the atomic expression becomes that operator's left operand after the goto.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * The arithmetic lookaheads (+, -, *, Sl and the "%"-named token) reuse the reduction
     * unchanged. The group is therefore always complete before arithmetic continues to its right.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * A dot after ")" also reduces first. Any member access is then applied to the whole atomic
     * expression rather than to the inner expression alone.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        var prev = pToken.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the symbols this state owns, bottom first: token, "(", expression, ")". The order
     * matches the is1 arguments, so a dump lines up with the rule being reduced.
     */
    public List<Object> stack(){
        // The same three-step walk as in the handlers, which keeps this listing in line with the
        // arguments is1 receives.
        var pX = getPrev();
        var pLPar = pX.getPrev();
        var pToken = pLPar.getPrev();
        return Arrays.asList(pToken.getNode(), pLPar.getNode(), pX.getNode(), getNode());
    }
}
